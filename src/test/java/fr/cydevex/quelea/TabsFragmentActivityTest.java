/*
 * Drives TabsFragmentActivity as a user would. Before each test, newProcess resets TabFragment2's
 * statics and a new activity is built. The helpers switch tabs with showTab, type into the fields
 * and press Generate with generate, and find the Tools rows with switchRow and lengthRow. Settings
 * saved by Generate persist in TabsFragmentActivity.m_settings, which is how one test restarts the
 * app and sees them again.
 */
package fr.cydevex.quelea;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the app does, through its launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public class TabsFragmentActivityTest
{
  /**
   * settingsAreKeptAtTheNextStart replaces this with a second activity.
   */
  private TabsFragmentActivity m_activity;

  @Before
  public void startApp() throws Exception
  {
    // The reset comes first, so the activity built next starts from the reset values.
    newProcess();
    m_activity = Robolectric.setupActivity(TabsFragmentActivity.class);
  }

  /**
   * The app's statics outlive a test in Robolectric's sandbox: set them as a new process has them.
   */
  private static void newProcess() throws Exception
  {
    // The field is private, hence the reflection.
    Field _firstCreation = TabFragment2.class.getDeclaredField("m_bFirstCreation");
    _firstCreation.setAccessible(true);
    _firstCreation.set(null, true);
    TabFragment2.adapter = null;
    TabFragment2.adapter2 = null;
  }

  /** Shows the tab and returns its fragment's view, which the support library wraps in a frame. */
  private View showTab(int iTab)
  {
    ((TabHost)m_activity.findViewById(android.R.id.tabhost)).setCurrentTab(iTab);
    // Runs the queued fragment transaction, since commit does not run it at once, so the new
    // fragment's view exists before it is looked up.
    shadowOf(Looper.getMainLooper()).idle();
    return(((ViewGroup)((ViewGroup)m_activity.findViewById(R.id.realtabcontent)).getChildAt(0)).getChildAt(0));
  }

  private String generate(String sWebsite, String sMaster)
  {
    ((EditText)m_activity.findViewById(R.id.editText1)).setText(sWebsite);
    ((EditText)m_activity.findViewById(R.id.editText2)).setText(sMaster);
    // The click runs the Generate handler at once, so the output field already holds the result.
    m_activity.findViewById(R.id.button1).performClick();
    return(((EditText)m_activity.findViewById(R.id.editText3)).getText().toString());
  }

  /** The Tools tab's switch row with the given label. */
  private CompoundButton switchRow(View tools, String sLabel)
  {
    // Only rows laid out as children of the list are searched.
    ListView _list = (ListView)tools.findViewById(R.id.lvListe);
    for (int i = 0 ; i < _list.getChildCount() ; i++)
    if (((TextView)_list.getChildAt(i).findViewById(R.id.txtTitle)).getText().toString().equals(sLabel))
    return((CompoundButton)_list.getChildAt(i).findViewById(R.id.swch));
    // Fails the test when no row has that label.
    throw new AssertionError("no row " + sLabel);
  }

  /** The Tools tab's length row. */
  private View lengthRow(View tools)
  {
    // The length list's first row is the length row.
    return(((ListView)tools.findViewById(R.id.lvListe2)).getChildAt(0));
  }

  @Test
  public void startsOnGeneratorAndTabsSwitchTheContent()
  {
    TabHost _tabHost = (TabHost)m_activity.findViewById(android.R.id.tabhost);
    // Tags are fragment class names, as set in onCreate.
    assertEquals(TabFragment1.class.getName(), _tabHost.getCurrentTabTag());
    assertNotNull(m_activity.findViewById(R.id.button1));

    assertNotNull(showTab(1).findViewById(R.id.lvListe));
    assertEquals(TabFragment2.class.getName(), _tabHost.getCurrentTabTag());
    assertNotNull(showTab(2).findViewById(R.id.imageView1));
    assertNotNull(showTab(0).findViewById(R.id.editText1));
  }

  @Test
  public void generateGivesPasswordReplacesWebsiteAndSavesSettings()
  {
    String _sPassword = generate("https://www.example.com/login", "secret");

    // With default settings the password has 88 characters, the website field is replaced by its
    // domain, and the length and switches are saved.
    assertEquals(88, _sPassword.length());
    assertEquals("example.com", ((EditText)m_activity.findViewById(R.id.editText1)).getText().toString());
    assertEquals(88, TabsFragmentActivity.m_settings.getInt("length", -1));
    assertTrue(TabsFragmentActivity.m_settings.contains("upper"));

    // A second click uses the now shortened website and gives the same password.
    m_activity.findViewById(R.id.button1).performClick();
    assertEquals(_sPassword, ((EditText)m_activity.findViewById(R.id.editText3)).getText().toString());
  }

  @Test
  public void emptyFieldShowsAlertAndGeneratesNothing()
  {
    // An empty master gives an empty output and an alert.
    assertEquals("", generate("example.com", ""));
    AlertDialog _alert = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(_alert.isShowing());
    _alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Idling lets the dismissal finish after OK is clicked.
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(_alert.isShowing());
    // Nothing was saved, since no length was stored.
    assertFalse(TabsFragmentActivity.m_settings.contains("length"));
  }

  @Test
  public void switchesChooseTheCharacterClasses()
  {
    View _tools = showTab(1);
    // One row for each of the four character classes.
    assertEquals(4, ((ListView)_tools.findViewById(R.id.lvListe)).getChildCount());
    switchRow(_tools, "Number").performClick();
    showTab(0);
    // After clicking Number, all 88 characters are digits.
    assertTrue(generate("example.com", "secret").matches("[0-9]{88}"));

    switchRow(showTab(1), "Uppercase Letters").performClick();
    showTab(0);
    String _sPassword = generate("example.com", "secret");
    // After also clicking Uppercase, both digits and capitals appear, and nothing else.
    assertTrue(_sPassword.matches("[0-9A-Z]{88}"));
    assertTrue(_sPassword.matches(".*[0-9].*") && _sPassword.matches(".*[A-Z].*"));
  }

  @Test
  public void lengthRowSetsTheLength()
  {
    View _lengthRow = lengthRow(showTab(1));
    assertEquals("Password Length", ((TextView)_lengthRow.findViewById(R.id.txtTitle)).getText().toString());
    ((EditText)_lengthRow.findViewById(R.id.editTitle)).setText("12");
    showTab(0);
    assertEquals(12, generate("example.com", "secret").length());
  }

  @Test
  public void settingsAreKeptAtTheNextStart() throws Exception
  {
    View _tools = showTab(1);
    switchRow(_tools, "Number").performClick();
    ((EditText)lengthRow(_tools).findViewById(R.id.editTitle)).setText("12");
    showTab(0);
    generate("example.com", "secret");

    // A reset and a new activity act as a restart; the settings must come back from the saved
    // preferences.
    newProcess();
    m_activity = Robolectric.setupActivity(TabsFragmentActivity.class);
    assertTrue(generate("example.com", "secret").matches("[0-9]{12}"));
    _tools = showTab(1);
    assertTrue(switchRow(_tools, "Number").isChecked());
    assertFalse(switchRow(_tools, "Lowercase Letters").isChecked());
    assertEquals("12", ((EditText)lengthRow(_tools).findViewById(R.id.editTitle)).getText().toString());
  }

  @Test
  public void aboutTabShowsLogoNameAndVersion()
  {
    View _about = showTab(2);
    assertNotNull(((ImageView)_about.findViewById(R.id.imageView1)).getDrawable());
    // The name and the version are the layout's second and third children.
    assertEquals("Password Generator", ((TextView)((ViewGroup)_about).getChildAt(1)).getText().toString());
    assertEquals("Version 1.0", ((TextView)((ViewGroup)_about).getChildAt(2)).getText().toString());
  }
}
