/*
 * Builds MainActivity under Robolectric and prints its view tree, one line per view indented by
 * depth, and then the titles of its options menu. main runs this one test through JUnitCore so it
 * can start as a plain program, and exits with 0 on success and 1 on failure.
 */
package studios.mb.com.chatwithunknown;

import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app in Robolectric, its host here, and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class ScreenExample {
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(ScreenExample.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void printScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        print(activity.findViewById(android.R.id.content), "");
        Menu menu = shadowOf(activity).getOptionsMenu();
        for (int item = 0; item < menu.size(); item++) {
            System.out.println("menu: " + menu.getItem(item).getTitle());
        }
    }

    private static void print(View view, String indent) {
        // A Spinner prints its selected item and any other TextView prints its quoted text. A
        // CompoundButton, being a TextView, prints its text followed by on or off.
        String shows = view instanceof Spinner ? "" + ((Spinner) view).getSelectedItem()
                : view instanceof TextView ? "\"" + ((TextView) view).getText() + "\"" : "";
        if (view instanceof CompoundButton) {
            shows += ((CompoundButton) view).isChecked() ? " on" : " off";
        }
        System.out.println(indent + view.getClass().getSimpleName() + " " + shows);
        // A Spinner is printed as its selected item alone, and its child views are not walked.
        if (view instanceof ViewGroup && !(view instanceof Spinner)) {
            for (int child = 0; child < ((ViewGroup) view).getChildCount(); child++) {
                // Each level down adds two spaces to the indent.
                print(((ViewGroup) view).getChildAt(child), indent + "  ");
            }
        }
    }
}
