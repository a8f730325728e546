/*
 * Points the framework's network layer at a local server through a system property, serves one
 * canned coin list, and checks that CoinManager sends exactly one request and parses the entry.
 * The property is cleared and the server stopped in finally, so later tests never reach this
 * server even when an assertion fails.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.polestar.core.base.net.NetUrlUtils;
import com.polestar.core.support.functions.coin.bean.CoinConfig;
import com.polestar.core.support.functions.common.CommonResp;
import com.syvetor.business.net.LocalServer;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The framework's requests go to the server its host setting names: the coin list reaches it and is parsed. */
@RunWith(RobolectricTestRunner.class)
public class CoinManagerTest {

    @Test
    public void coinConfigsComeFromTheFrameworksServer() throws Exception {
        LocalServer server = new LocalServer();
        System.setProperty(NetUrlUtils.HOST_PROPERTY, server.url());
        try {
            // The reply is queued before the request is made, so the server can answer at once;
            // the body holds one entry, code gold and value 2.5.
            server.reply(200, "{\"\":[{\"coinCode\":\"gold\",\"coin\":2.5}]}".getBytes(StandardCharsets.UTF_8));
            AtomicReference<List<CoinConfig>> configs = new AtomicReference<>();
            AtomicReference<CommonResp> error = new AtomicReference<>();
            // Callbacks may arrive on another thread, so results land in AtomicReferences that the
            // wait below polls.
            CoinManager.getInstance().getCoinConfigs(configs::set, error::set);

            // Either callback ends the wait, so an error response makes the asserts below fail
            // rather than hang.
            assertTrue(LocalServer.await(() -> configs.get() != null || error.get() != null));
            assertEquals(1, server.paths.size());
            assertEquals("gold", configs.get().get(0).getCoinCode());
            assertEquals(2.5, configs.get().get(0).getCoin(), 0);
        } finally {
            System.clearProperty(NetUrlUtils.HOST_PROPERTY);
            server.stop();
        }
    }
}
