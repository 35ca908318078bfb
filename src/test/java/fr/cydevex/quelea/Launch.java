package fr.cydevex.quelea;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TabHost;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command, not a test: starts the launcher activity of AndroidManifest.xml
 * under Robolectric, which stands in for the device. With -Dwebsite=... and -Dmaster=... it types
 * both and presses Generate; then it shows the tab -Dtab=0, 1 or 2 (Generator, Tools, About) and
 * prints the texts and switches on the screen, and in a dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch
{
  @Test
  public void start() throws Exception
  {
    Context context = RuntimeEnvironment.getApplication();
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Class<? extends Activity> activityClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
    TabHost tabHost = (TabHost)activity.findViewById(android.R.id.tabhost);

    System.out.println("Started " + activityClass.getName() + " on the tab " + tabHost.getCurrentTabTag());
    if (System.getProperty("website") != null)
    {
      ((TextView)activity.findViewById(R.id.editText1)).setText(System.getProperty("website"));
      ((TextView)activity.findViewById(R.id.editText2)).setText(System.getProperty("master", ""));
      activity.findViewById(R.id.button1).performClick();
      System.out.println("Pressed Generate");
    }
    // Robolectric's TabHost calls the listener even when the tab stays, which a device's does not.
    if (Integer.getInteger("tab", 0) != tabHost.getCurrentTab())
      tabHost.setCurrentTab(Integer.getInteger("tab", 0));
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("The tab " + tabHost.getCurrentTabTag() + " shows:");
    print(activity.getWindow().getDecorView());
    if ((ShadowDialog.getLatestDialog() != null) && ShadowDialog.getLatestDialog().isShowing())
    {
      System.out.println("A dialog shows:");
      print(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }
  }

  private static void print(View view)
  {
    if (view.getVisibility() != View.VISIBLE)
      return;
    if (view instanceof CompoundButton)
      System.out.println("  " + view.getClass().getSimpleName() + ": " + (((CompoundButton)view).isChecked() ? "on" : "off"));
    else if (view instanceof TextView)
      System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView)view).getText());
    if (view instanceof ViewGroup)
      for (int i = 0 ; i < ((ViewGroup)view).getChildCount() ; i++)
        print(((ViewGroup)view).getChildAt(i));
  }
}
