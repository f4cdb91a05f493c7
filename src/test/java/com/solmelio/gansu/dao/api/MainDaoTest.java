/*
 * Checks MainDao against the portal stub. It covers version, splash and channel reads from the API
 * or a JSON file; the config, site, subscription, points and app-open calls; and file downloads
 * with their progress reports and failure rules.
 */
package com.solmelio.gansu.dao.api;

import com.solmelio.gansu.common.net.client.ApiService;
import com.solmelio.gansu.common.net.download.DownloadHelper;
import com.solmelio.gansu.dao.model.params.main.*;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.user.*;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

public class MainDaoTest extends PortalTest {

    private final MainDao dao = new MainDao(RuntimeEnvironment.getApplication(), new ApiService());

    @Test
    public void versionSplashAndChannelsAreReadFromTheApiOrTheirJson() {
        assertEquals("1.2.0", dao.getVersionUpdate(new VersionUpdateParams("json/version.json")).data.get("versionName"));
        assertEquals(3.0, dao.getSplashAD(new RequestSplashADParam("json/splash.json")).data.get("seconds"));
        assertEquals(4, dao.getChannelList(new ChannelListParams(null)).getList().size());
        var children = dao.getChildChannelList(params(new ChannelListParams(null), "code", "news"));
        assertEquals("Policy", children.getList().get(1).get("name"));
        // The stub answers this call under a children key, yet the test expects the rows in list
        // and children to be null.
        assertNull(children.getChildren());
        assertEquals("Services", dao.getChannelList(new ChannelListParams("json/channel/home.json")).getList().get(1).get("name"));
        // A channel file without an id is expected to give _success false.
        assertFalse(dao.getChannelList(new ChannelListParams("json/channel/noid.json"))._success);
        assertFalse(dao.getVersionUpdate(new VersionUpdateParams("files/app.txt"))._success);
        server.stop();
        // With the stub stopped the call cannot connect, and the result is expected to report
        // failure.
        assertFalse(dao.getSplashAD(new RequestSplashADParam("json/splash.json"))._success);
    }

    @Test
    public void configSubscriptionsPointsAndAppOpensAreReadAndRecorded() {
        assertEquals("Policy", dao.getChannelInfo(params(new ChannelInfoParams(), "id", "3")).data.get("name"));
        assertEquals("default", dao.getAppConfig().data.get("template"));
        assertEquals("620000", dao.getSiteInfo(false).getId());
        assertEquals("Gansu portal", dao.getSiteInfo(true).data.get("name"));

        // This succeeds only because channel 2 is in the stub's seed channel list; an unknown id
        // gets a 400.
        assertTrue(dao.subscribe(params(new CommonParams(), "memberId", "m1", "channelId", "2"))._success);

        assertEquals(2, dao.getIntegralDetail(params(new IntegralDetailParams(), "userId", "u1")).list.size());
        // The stub sums the points of u1's records as doubles, giving 15.0.
        assertEquals(15.0, dao.getPersonalIntegral(params(new PersonalIntegralParams(), "userId", "u1")).data.get("total"));
        assertEquals("share", dao.getIntegralRule(new IntegralRuleParams()).list.get(1).get("action"));

        dao.openApp(params(new OpenAppParams(), "device", "d1"));
        dao.openApp(params(new OpenAppParams(), "device", "d2"));
        assertEquals("d2", server.appOpens.get(1).get("device"));
    }

    @Test
    public void downloadsReportProgressAndStopAtTheFirstFailure() throws Exception {
        var done = new ArrayList<String>();
        DownloadHelper.Listeners.ProgressListener callback = (current, total, finished) -> done.add(current + "/" + total + finished);
        File dir = Files.createTempDirectory("downloads").toFile();
        String app = "files/app.txt";
        assertTrue(dao.downloadFiles(dir.getPath(), List.of(app, "files/splash.txt"), callback));
        // app.txt holds 15 bytes and splash.txt 16. Each fits one read, so each file gives one
        // chunk report and one final report.
        assertEquals(List.of("15/15false", "15/15true", "16/16false", "16/16true"), done);

        File empty = Files.createTempDirectory("none").toFile();
        assertFalse(dao.downloadFiles(empty.getPath(), List.of("files/none.txt", app), callback));
        // The first missing file gets a non-2xx code before any output file is opened, and the
        // list stops there, so the folder stays empty.
        assertEquals(0, empty.list().length);
        assertFalse(dao.downloadFiles(dir.getPath(), List.of(), callback));
        assertFalse(dao.downloadFile(null, app, callback));

        server.stop();
        assertTrue(dao.downloadFile(dir + "/app.txt", app, callback));
        // Entries 0 to 3 came from the first call and the failed calls added none, so index 4 is
        // this call's final report.
        assertEquals("100/100true", done.get(4));
    }
}
