/*
 * Generator tab: reads a site address and a master text, saves the current options, then asks a
 * native library for a password and shows it. The options come from TabFragment2's static lists
 * once that tab has built its adapters, otherwise from the saved preferences. The inflated view is
 * kept in a static field so the static generate method can reach its fields, so generate must not
 * run before onCreateView. After a result is shown, the address field is replaced by what the
 * native domain call returns.
 */
package fr.cydevex.quelea;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TabFragment1 extends Fragment
{
  /**
   * Native entry points; each string is passed with its own length as the following argument.
   */
  private native static String  getPassword(String strMaster, int iMaxMaster, String strUrl, int iMaxUrl, boolean upper, boolean lower, boolean symbol, boolean number, int iPassLen);
  private native static String  getDomainName(String strUrl, int iMaxUrl);
  private        static View    view;
  private        static View    view2;

  static {
    // Loaded once, when the class is initialised, before any native method can be called.
    System.loadLibrary("ndkmodel");
  }

  public static void generate()
  {
    EditText _editUrl = (EditText)view.findViewById(R.id.editText1);
    EditText _editMaster = (EditText)view.findViewById(R.id.editText2);

    // Both fields must be non-empty; otherwise only the dialog below is shown and nothing is
    // saved.
    if ((_editUrl.getText().length() != 0) && (_editMaster.getText().length() != 0))
    {
      // changing settings
        SharedPreferences.Editor editor = TabsFragmentActivity.m_settings.edit();

        // Each saved value is passed as TabFragment2's fallback, so an option never shown in the
        // options tab keeps its saved value, and length falls back to 88.
        editor.putBoolean("upper", TabFragment2.isEnabled(0, TabsFragmentActivity.m_settings.getBoolean("upper", false)));
        editor.putBoolean("lower", TabFragment2.isEnabled(1, TabsFragmentActivity.m_settings.getBoolean("lower", false)));
        editor.putBoolean("symbol", TabFragment2.isEnabled(2, TabsFragmentActivity.m_settings.getBoolean("symbol", false)));
        editor.putBoolean("number", TabFragment2.isEnabled(3, TabsFragmentActivity.m_settings.getBoolean("number", false)));

        editor.putInt("length", TabFragment2.getIntText(TabsFragmentActivity.m_settings.getInt("length", 88)));
        // The values are committed first, so the reads below return what was just written and
        // match the saved options.
        editor.commit();

      EditText _editResult = (EditText)view.findViewById(R.id.editText3);

      _editResult.setText(getPassword(_editMaster.getText().toString(),
                                      _editMaster.getText().toString().length(),
                                      _editUrl.getText().toString(),
                                      _editUrl.getText().toString().length(),
                                      TabFragment2.isEnabled(0, TabsFragmentActivity.m_settings.getBoolean("upper", false)),
                                      TabFragment2.isEnabled(1, TabsFragmentActivity.m_settings.getBoolean("lower", false)),
                                      TabFragment2.isEnabled(2, TabsFragmentActivity.m_settings.getBoolean("symbol", false)),
                                      TabFragment2.isEnabled(3, TabsFragmentActivity.m_settings.getBoolean("number", false)),
                                      TabFragment2.getIntText(TabsFragmentActivity.m_settings.getInt("length", 88))));

      // Replace the URL with its domain name
      _editUrl.setText(getDomainName(_editUrl.getText().toString(), _editUrl.getText().toString().length()));
    }
    else
    {
      // Show Alert Dialog to notify user about the empty textfield
      AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
      builder.setMessage("There is at least one empty textfield.\nPlease set it before generating your password.")
             .setCancelable(false)
             .setPositiveButton("OK", new DialogInterface.OnClickListener()
                                      {
                                        public void onClick(DialogInterface dialog, int id)
                                        {
                                          dialog.cancel();
                                        }
                                      }
             );

      AlertDialog alert = builder.create();
      alert.show();
    }
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState)
  {
    LinearLayout layout = null;
    // With no container there is nothing to attach to, so no view is made and the static view
    // keeps its earlier value.
    if (container==null)
    {
        return null;
    }
    else
    {
      view = inflater.inflate(R.layout.activity_generator, container, false);
      view2 = inflater.inflate(R.layout.activity_tools, container, false);
      EditText _editResult = (EditText)view.findViewById(R.id.editText3);
      Button _generatorButton = (Button)view.findViewById(R.id.button1);
      
      // With no key listener the result field cannot be typed into but still shows the text set by
      // generate.
      _editResult.setKeyListener(null);
      _generatorButton.setOnClickListener(new View.OnClickListener()
                                          {
                                            @Override
                                            public void onClick(View v) { generate(); }
                                          }
      );

      layout = (LinearLayout) view;
    }
    
    return layout;
  }
}
