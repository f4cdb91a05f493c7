/*
 * Runs one message submit and three reads against a fresh portal stub and prints each result. It
 * asserts nothing, so it passes whatever the calls return unless one throws.
 */
package com.solmelio.gansu.dao.api;

import com.solmelio.gansu.common.net.client.ApiService;
import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.*;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

// The README's example.
public class ReadmeExample extends PortalTest {

    @Test
    public void run() {
        BoardDao board = new BoardDao(RuntimeEnvironment.getApplication(), new ApiService());
        MainDao main = new MainDao(RuntimeEnvironment.getApplication(), new ApiService());
        System.out.println("submitted: " + board.addBoard(params(new BoradEditParams(), "title", "Street lights", "content", "Out"))._success);
        System.out.println("board: " + board.getBoardList(new BoradListParams()).list);
        // ChannelListParams(null) reads the channel list from the API rather than from a JSON
        // file.
        System.out.println("channels: " + main.getChannelList(new ChannelListParams(null)).getList());
        System.out.println("site: " + main.getSiteInfo(false).data);
    }
}
