/*
 * About tab that only inflates its layout into the given container, returning null when there is
 * none; it holds no state and reads no settings.
 */
package fr.cydevex.quelea;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class TabFragment3 extends Fragment {
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState)
  {
    LinearLayout layout = null;
    if (container==null)
      return null;
    else
    {
      layout = (LinearLayout) inflater.inflate(R.layout.activity_about, container, false);
    }
    
    return layout;
  }
  
}
