/*
 * Options tab listing four character-class switches and a length field. Its item arrays, adapters
 * and switch slots are static, so the values survive view recreation and TabFragment1 reads them
 * through isEnabled and getIntText. The first view loads the saved preferences into the items and
 * builds the adapters, and later views reuse both.
 */
package fr.cydevex.quelea;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;

public class TabFragment2 extends Fragment
{
  static RBListSwitchedAdapter adapter;
  static RBListEditedAdapter adapter2;
  /**
   * Indexes 0 to 3 are the order TabFragment1 uses for the upper, lower, symbol and number
   * options.
   */
  static RBListSwitched[] listSwitched_data =
  {
    new RBListSwitched("Uppercase Letters", false),
    new RBListSwitched("Lowercase Letters", false),
    new RBListSwitched("Special Symbol", false),
    new RBListSwitched("Number", false)
  };
  /**
   * Length bounds are 5 to 88, so a saved or typed length outside them is clamped by setEdit.
   */
  static RBListEdited[] listEdited_data =
  {
    new RBListEdited("Password Length", "88", 5, 88)
  };
  /**
   * Static, so the preferences are read only once per process rather than on each new view.
   */
  private static boolean  m_bFirstCreation = true;

  public static CompoundButton[] m_switch = new CompoundButton[4];

  Activity m_activity;

  /**
   * Until the adapters exist the items still hold their initial values, so the caller's default is
   * returned instead.
   */
  public static int getIntText(int iDefault)
  {
    return((adapter2 != null) ? Integer.parseInt(listEdited_data[0].getEdit()) : iDefault);
  }
  public static boolean isEnabled(int iIndex, boolean bDefault) { return((adapter != null) ? listSwitched_data[iIndex].isEnabled() : bDefault); }
  /**
   * Passes the text through RBListEdited.setEdit, which parses and clamps it.
   */
  public static void setEdit(Editable edit) { listEdited_data[0].setEdit(edit.toString()); }
  /**
   * Finds the item by identity against the registered switches; a button not found among the four
   * slots changes nothing.
   */
  public static void setEnabled(CompoundButton button, boolean bEnable)
  {
    int i = 0;
    
    for (i = 0 ; i < 4 ; i++)
    if (button == m_switch[i])
    break;
    
    if (i < 4)
    listSwitched_data[i].setEnabled(bEnable);
  }
  
  @Override
  public void onAttach(Activity activity)
  {
      super.onAttach(activity);
      m_activity = activity;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState)
  {
    LinearLayout layout = null;
    if (container==null)
        return null;
    else
    {
      View view = inflater.inflate(R.layout.activity_tools, container, false);

      boolean _upperLetter = false;
      boolean _lowerLetter = false;
      boolean _symbol = false;
      boolean _number = false;
      int     _iText = 88;

      if (m_bFirstCreation == true)
      {
        _upperLetter = TabsFragmentActivity.m_settings.getBoolean("upper", false);
        _lowerLetter = TabsFragmentActivity.m_settings.getBoolean("lower", false);
        _symbol = TabsFragmentActivity.m_settings.getBoolean("symbol", false);
        _number = TabsFragmentActivity.m_settings.getBoolean("number", false);

        _iText = TabsFragmentActivity.m_settings.getInt("length", 88);
        // Prepare the list data.
        listSwitched_data[0].setEnabled(_upperLetter);
        listSwitched_data[1].setEnabled(_lowerLetter);
        listSwitched_data[2].setEnabled(_symbol);
        listSwitched_data[3].setEnabled(_number);
        listEdited_data[0].setEdit(String.valueOf(_iText));
        // The adapters are reused by later views, so they hold the application's context and keep no
        // activity alive.
        adapter2 = new RBListEditedAdapter(view.getContext().getApplicationContext(), R.layout.listview_item_edit_row, listEdited_data);
        adapter = new RBListSwitchedAdapter(view.getContext().getApplicationContext(), R.layout.listview_item_switch_row, listSwitched_data);
        m_bFirstCreation = false;
      }
      else
      {
        // Later views rebind the same static arrays, so they show the state left by earlier views
        // rather than re-reading preferences.
        adapter.setData(listSwitched_data);
        adapter2.setData(listEdited_data);
      }

      ListView lvListe2 = (ListView) view.findViewById(R.id.lvListe2);
      ListView lvListe = (ListView) view.findViewById(R.id.lvListe);

      lvListe2.setAdapter(adapter2);
      lvListe.setAdapter(adapter);
      layout = (LinearLayout) view;
    }
    return layout;
  }

  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // The rows go with the view; the next view's rows fill the slots again.
    for (int i = 0 ; i < 4 ; i++)
    m_switch[i] = null;
  }

/**
 * Called by the switch adapter with the row position, which must be 0 to 3.
 */
public static void addSwitch(int position, CompoundButton switchTxt)
{
  m_switch[position] = switchTxt;
}

}
