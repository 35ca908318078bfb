/*
 * Checks the rules that the screens depend on: RBListEdited's length bounds, TabFragment2's lookup
 * of which switch changed, and TabFragment1's native domain and password functions. The native
 * functions are static and not called here by name, so callNative finds them by reflection from a
 * name and exact parameter types. domainName and password wrap it, passing each string with its
 * length, as the native signatures ask. The tests share TabFragment2's static listSwitched_data.
 */
package fr.cydevex.quelea;

import android.widget.Switch;
import java.lang.reflect.Method;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/**
 * The rules that the screens rest on. Robolectric runs these too, since the native library can be
 * loaded by one class loader only, the sandbox's.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest
{
  private static Object callNative(String sName, Class<?>[] types, Object... args) throws Exception
  {
    // getDeclaredMethod also finds private methods, but only those declared on TabFragment1
    // itself, and the types must match exactly, so int.class, not Integer.class.
    Method _method = TabFragment1.class.getDeclaredMethod(sName, types);
    _method.setAccessible(true);
    return(_method.invoke(null, args));
  }

  private static String domainName(String sUrl) throws Exception
  {
    // The length is the string's char count, e.g. 11 for "example.com".
    return((String)callNative("getDomainName", new Class<?>[] { String.class, int.class }, sUrl, sUrl.length()));
  }

  private static String password(String sMaster, String sUrl, boolean upper, boolean lower, boolean symbol, boolean number, int iLength) throws Exception
  {
    Class<?>[] _types = { String.class, int.class, String.class, int.class, boolean.class, boolean.class, boolean.class, boolean.class, int.class };
    return((String)callNative("getPassword", _types, sMaster, sMaster.length(), sUrl, sUrl.length(), upper, lower, symbol, number, iLength));
  }

  @Test
  public void lengthIsClampedOnlyWithBothBounds()
  {
    // The initial "3" is below the lower bound 5, so it reads back as "5"; "100" is clamped to 88,
    // and "12" is kept.
    RBListEdited _length = new RBListEdited("Password Length", "3", 5, 88);
    assertEquals("5", _length.getEdit());
    _length.setEdit("100");
    assertEquals("88", _length.getEdit());
    _length.setEdit("12");
    assertEquals("12", _length.getEdit());
    // With no bounds, "3" is kept as it is.
    assertEquals("3", new RBListEdited("Password Length", "3").getEdit());
    assertThrows(NumberFormatException.class, () -> _length.setEdit("x"));
  }

  @Test
  public void setEnabledFindsTheSwitchThatChanged()
  {
    Switch _symbol = new Switch(RuntimeEnvironment.getApplication());
    // Entry 2 is disabled first, so the later check shows that setEnabled changed it through the
    // switch that addSwitch linked to index 2.
    TabFragment2.listSwitched_data[2].setEnabled(false);
    TabFragment2.addSwitch(2, _symbol);
    TabFragment2.setEnabled(_symbol, true);
    assertTrue(TabFragment2.listSwitched_data[2].isEnabled());

    // A switch that was never added changes no entry.
    TabFragment2.setEnabled(new Switch(RuntimeEnvironment.getApplication()), false);
    assertTrue(TabFragment2.listSwitched_data[2].isEnabled());
  }

  @Test
  public void domainNameKeepsTheHostWithoutWww() throws Exception
  {
    assertEquals("example.com", domainName("https://www.example.com:8080/login?x=1"));
    assertEquals("mail.example.org", domainName("mail.example.org/inbox"));
    assertEquals("example.com", domainName("example.com"));
    // User info and the fragment are dropped too.
    assertEquals("host.net", domainName("ftp://user:pw@host.net#top"));
  }

  @Test
  public void passwordDependsOnMasterAndDomainOnly() throws Exception
  {
    String _sPassword = password("secret", "example.com", true, true, true, true, 20);
    // A full URL gives the same password as its bare domain, while one changed letter in the
    // master or in the domain changes it.
    assertEquals(_sPassword, password("secret", "https://www.example.com/login", true, true, true, true, 20));
    assertNotEquals(_sPassword, password("secreT", "example.com", true, true, true, true, 20));
    assertNotEquals(_sPassword, password("secret", "example.org", true, true, true, true, 20));
  }

  @Test
  public void passwordHasTheLengthAndTheClassesSwitchedOn() throws Exception
  {
    assertTrue(password("secret", "example.com", false, false, false, true, 12).matches("[0-9]{12}"));
    assertTrue(password("secret", "example.com", true, true, false, false, 30).matches("[A-Za-z]{30}"));
    assertTrue(password("secret", "example.com", false, false, true, false, 5).matches("[^A-Za-z0-9]{5}"));
    // With every class off, the result has all four classes, as if every class were on.
    String _sAll = password("secret", "example.com", false, false, false, false, 88);
    assertEquals(88, _sAll.length());
    for (String sClass : new String[] { ".*[A-Z].*", ".*[a-z].*", ".*[0-9].*", ".*[^A-Za-z0-9].*" })
    assertTrue(_sAll.matches(sClass));
  }
}
