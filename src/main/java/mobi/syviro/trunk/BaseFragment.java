package mobi.syviro.trunk;

import androidx.fragment.app.Fragment;

import java.util.UUID;

/**
 * Base of every fragment screen.
 */
public class BaseFragment extends Fragment {

    /**
     * Identifies this screen to the RequestHandlers it creates.
     */
    protected String uuid = UUID.randomUUID().toString();
}
