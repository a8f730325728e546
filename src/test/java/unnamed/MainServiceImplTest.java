/*
 * Checks which path the main service takes on the stored token. Without a token, prepare() brings
 * up the AccountApi singleton and sends nothing. With a token, adding a gift listener makes
 * UserRequester send one request. LocalServer.singleton reports which of the two singletons
 * exists, and server.bodies counts what reached the server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syvetor.business.net.LocalServer;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Without a token the main service signs in (AccountApi) before the gift data (UserRequester); with one it asks
 *  for the gift data at once: the request with the common params is sent, though the stored token shares the
 *  user info's hidden key (""), and the failure of the server's (empty) answer reaches the callback. */
@RunWith(RobolectricTestRunner.class)
public class MainServiceImplTest {
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        // Starts from fresh app state before the server is made, so the singleton checks reflect
        // only this test.
        LocalServer.freshApp();
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void prepareSignsInFirstWithoutAToken() throws Exception {
        RouterServiceManager.getInstance().getMainService().prepare();
        assertNotNull(LocalServer.singleton(AccountApi.class));
        assertNull(LocalServer.singleton(UserRequester.class));
        // No request body reached the server by the time prepare() returned.
        assertTrue(server.bodies.isEmpty());
    }

    @Test
    public void withATokenTheGiftDataComesAtOnceAndItsFailureReachesTheCallback() throws Exception {
        // Storing the token before adding the listener is what selects the direct gift path.
        RouterServiceManager.getInstance().getAccountService().setToken("token-1");
        AtomicReference<String> error = new AtomicReference<>();
        RouterServiceManager.getInstance().getMainService().addListener(new GiftCallback() {
            @Override
            public void onGetSuccess(GiftData giftData) {
                // Both callbacks set the reference, so the wait below ends on whichever answer
                // arrives.
                error.set("unexpected gift data");
            }

            @Override
            public void onError(String errorMessage) {
                error.set(errorMessage);
            }
        });
        assertTrue(LocalServer.await(() -> error.get() != null));
        // Exactly one request reached the server.
        assertEquals(1, server.bodies.size());
        assertNull(LocalServer.singleton(AccountApi.class));
        assertNotNull(LocalServer.singleton(UserRequester.class));
    }
}
