// Stand-in for the Discord GameSDK bindings' ActivityManager: shows on standard output, a line an
// update, what Discord would show on the player's profile.
package de.jcm.discordgamesdk;

import de.jcm.discordgamesdk.activity.Activity;

public class ActivityManager {
    public void updateActivity(Activity activity) {
        System.out.println(activity);
    }
}
