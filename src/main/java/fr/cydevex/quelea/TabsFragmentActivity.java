package fr.cydevex.quelea;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TabHost;

public class TabsFragmentActivity extends FragmentActivity implements TabHost.OnTabChangeListener, TabHost.TabContentFactory
{
  /**
   * The app's settings, read and written by TabFragment1 and TabFragment2.
   */
  public static SharedPreferences m_settings;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    // Set before any tab makes its view.
    m_settings = PreferenceManager.getDefaultSharedPreferences(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    TabHost _tabHost = (TabHost)findViewById(android.R.id.tabhost);
    _tabHost.setup();
    // Each tab's tag is the class name of the fragment that it shows.
    _tabHost.addTab(_tabHost.newTabSpec(TabFragment1.class.getName()).setIndicator("Generator").setContent(this));
    _tabHost.addTab(_tabHost.newTabSpec(TabFragment2.class.getName()).setIndicator("Tools").setContent(this));
    _tabHost.addTab(_tabHost.newTabSpec(TabFragment3.class.getName()).setIndicator("About").setContent(this));
    _tabHost.setOnTabChangedListener(this);
    // Opens on the first tab added, Generator.
    onTabChanged(_tabHost.getCurrentTabTag());
  }

  /**
   * The tabs' own content stays empty: the fragments show in R.id.realtabcontent.
   */
  public View createTabContent(String sTag)
  {
    return(new View(this));
  }

  public void onTabChanged(String sTag)
  {
    Fragment _fragment = Fragment.instantiate(this, sTag);
    getSupportFragmentManager().beginTransaction().replace(R.id.realtabcontent, _fragment).commit();
  }
}
