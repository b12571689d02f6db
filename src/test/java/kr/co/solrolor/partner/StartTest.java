/*
 * Checks that SplashActivity picks its next screen from the stored session: LoginActivity when
 * none is stored, HomeActivity after logIn stores a ceo session. In both cases the splash finishes
 * itself.
 */
package kr.co.solrolor.partner;

import org.junit.Test;

import kr.co.solrolor.partner.ui.HomeActivity;
import kr.co.solrolor.partner.ui.LoginActivity;
import kr.co.solrolor.partner.ui.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The launcher: SplashActivity routes by the stored session. */
public class StartTest extends AppTestCase {

    @Test
    public void withoutSessionTheAppEndsOnLogin() {
        SplashActivity splash = start(SplashActivity.class);

        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withCeoSessionTheAppEndsOnHome() {
        // The session is stored before the splash starts, so the splash routing sees it.
        logIn("ceo-session-1");
        SplashActivity splash = start(SplashActivity.class);

        assertEquals(HomeActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
