// Stand-in for an obfuscated ads-SDK holder of the ad measurement manager, which registers an ad's
// click or view as an attribution source. No ads are served here, so registering records nothing.
package events;

import android.net.Uri;
import android.view.InputEvent;
import kotlin.Unit;

public final class MeasurementManagerHolder {
    public final Manager manager = new Manager();

    public static final class Manager {
        public Object register(Uri uri, InputEvent event, Object completion) {
            return Unit.INSTANCE;
        }
    }
}
