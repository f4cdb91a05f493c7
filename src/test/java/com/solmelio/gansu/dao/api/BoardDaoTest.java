/*
 * Drives BoardDao end to end against a fresh PortalServer. It follows messages through submit,
 * list, search, detail, edit, count and delete, then checks an image upload and the choice lists.
 */
package com.solmelio.gansu.dao.api;

import com.solmelio.gansu.common.net.client.ApiService;
import com.solmelio.gansu.common.net.client.HttpRequest;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.*;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import static com.solmelio.gansu.common.net.client.type.RequestMethod.GET;
import static org.junit.Assert.*;

public class BoardDaoTest extends PortalTest {

    private final BoardDao dao = new BoardDao(RuntimeEnvironment.getApplication(), new ApiService());

    @Test
    public void messagesAreSubmittedListedSearchedReadEditedCountedAndDeleted() {
        // An empty title is rejected by the stub with a 400, so the result is expected to report
        // failure.
        assertFalse(dao.addBoard(params(new BoradEditParams(), "title", "", "content", "Late"))._success);
        dao.addBoard(params(new BoradEditParams(), "title", "Bus", "content", "Late"));
        dao.addBoard(params(new BoradEditParams(), "title", "Road", "content", "Holes"));
        // The stub keeps messages in insertion order and the rejected one got no id, so index 1 is
        // Road.
        var road = dao.getBoardList(new BoradListParams()).list.get(1);
        assertEquals("Road", road.get("title"));
        assertEquals("Road", dao.searchBoard(params(new BoradSerchParams(), "keyword", "Hole")).list.get(0).get("title"));

        GovDetailParams id = params(new GovDetailParams(), "id", (String) road.get("id"));
        assertEquals("Holes", dao.getBoardDetail(id).data.get("content"));
        dao.editBoard(params(new BoradEditParams(), "id", id.getId(), "content", "Mended"));
        assertEquals("Mended", dao.getBoardDetail(id).data.get("content"));
        // Gson reads the JSON number as a Double, hence 2.0 rather than 2.
        assertEquals(2.0, dao.getBoardStatistics(new CommonParams()).data.get("total"));

        assertTrue(dao.deleteBoard(id)._success);
        // After deletion the stub has no message for the id and answers 400, so success is
        // expected to be false.
        assertFalse(dao.getBoardDetail(id)._success);
    }

    @Test
    public void anUploadedImageIsServedBackAndTheChoiceListsAreRead() throws Exception {
        File image = File.createTempFile("photo", ".png");
        Files.writeString(image.toPath(), "image bytes");
        String url = (String) dao.uploadImage(new BoradUpLoadParams(image)).data.get("url");
        // The url is absolute on the stub's own address, so HttpRequest leaves it as it is and the
        // stub serves the stored bytes.
        assertEquals("image bytes", new HttpRequest(url, null).requestString("", GET));

        assertEquals("Education", dao.getBoardDomain(new CommonParams()).list.get(0).get("name"));
        assertEquals("Complaint", dao.getBoardType(new CommonParams()).list.get(1).get("name"));
        assertEquals("Roads", dao.getBoardDeptList(new CommonParams()).list.get(1).get("name"));
        assertEquals("Li", dao.getBoardLeaderList(new CommonParams()).list.get(0).get("name"));
    }
}
