/*
 * Gives each test a fresh PortalServer on a free local port and points ConfigHelper at it. Setting
 * the property alone is not enough, since ConfigHelper caches the address until refresh is called.
 */
package com.solmelio.gansu.dao.api;

import com.solmelio.gansu.dao.config.ConfigHelper;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public abstract class PortalTest {

    protected PortalServer server;

    @Before
    public void startPortal() throws Exception {
        server = new PortalServer();
        System.setProperty("server.url", server.url());
        ConfigHelper.refresh();
    }

    @After
    public void stopPortal() {
        server.stop();
    }

    /**
     * Puts name/value pairs from alternating arguments; for example, ("id", "3") puts id=3. An odd
     * count throws ArrayIndexOutOfBoundsException.
     */
    static <P extends CommonParams> P params(P params, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            params.put(pairs[i], pairs[i + 1]);
        }
        return params;
    }
}
