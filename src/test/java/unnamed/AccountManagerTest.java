package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syvetor.business.net.LocalServer;
import com.syvetor.business.router.account.IAccountService;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Signing in through the account service: the token is kept and comes back after a restart; a failed
 *  user-info fetch (here it fails before sending: its common params use hidden service names and router paths)
 *  reaches the listener and saves nothing. */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        LocalServer.freshApp();
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tokenIsSavedAndRestoredAfterRestart() throws Exception {
        IAccountService account = RouterServiceManager.getInstance().getAccountService();
        account.setToken("token-1");

        LocalServer.freshApp();
        IAccountService restarted = RouterServiceManager.getInstance().getAccountService();
        assertTrue(restarted != account);
        assertEquals("token-1", restarted.getUserId());

        // another account signs in on the same run
        restarted.setToken("token-2");
        assertEquals("token-2", restarted.getUserId());
    }

    @Test
    public void failedUserInfoReachesTheListenerAndSavesNothing() throws Exception {
        AtomicReference<String> failure = new AtomicReference<>();
        AccountManager.getInstance().fetchUserInfo(new LoginListener() {
            @Override
            public void onLoginSuccess(LoginResult loginResult) {
                failure.set("unexpected success");
            }

            @Override
            public void onLoginError(String errorMessage) {
                failure.set(errorMessage);
            }
        });
        assertTrue(LocalServer.await(() -> failure.get() != null));
        assertNull(AccountManager.getInstance().getUserInfo());
    }
}
