package mobi.syviro.trunk;

import androidx.appcompat.app.AppCompatActivity;

import java.util.UUID;

/**
 * Base of every screen. It sets no layout; each screen sets and binds its own.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Identifies this screen to the RequestHandlers it creates.
     */
    protected String uuid = UUID.randomUUID().toString();
}
