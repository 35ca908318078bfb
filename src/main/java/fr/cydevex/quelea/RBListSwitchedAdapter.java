/*
 * Binds RBListSwitched items to rows holding a Switch and a label. Each newly inflated switch is
 * registered with TabFragment2 by position, and user toggles reach TabFragment2.setEnabled, which
 * finds the item through that registration. A static flag mutes the listener while getView itself
 * syncs a switch to its item.
 */
package fr.cydevex.quelea;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

public class RBListSwitchedAdapter extends ArrayAdapter<RBListSwitched>
{
  int m_iLayoutResourceId;
  Context m_context;
  RBListSwitched[] m_data = null;
  static boolean m_bMustBeChanged = true;

  public RBListSwitchedAdapter(Context context, int layoutResourceId, RBListSwitched[] data)
  {
    super(context, layoutResourceId, data);
    m_iLayoutResourceId = layoutResourceId;
    m_context = context;
    m_data = data;
  }

  public void setData(RBListSwitched[] data)
  {
    m_data = data;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    View row = convertView;
    RBListSwitchedHolder holder = null;
    RBListSwitched _listSwitched = m_data[position];

    if (row == null)
    {
      LayoutInflater inflater = (LayoutInflater)m_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      row = inflater.inflate(m_iLayoutResourceId, parent, false);
      holder = new RBListSwitchedHolder();
      holder.switchTxt = (Switch)row.findViewById(R.id.swch);
      holder.txtTitle = (TextView)row.findViewById(R.id.txtTitle);
      row.setTag(holder);
      
      // Only freshly inflated rows register; a recycled row keeps the slot of the position it was
      // first made for. A position above 3 would overflow the four slots.
      TabFragment2.addSwitch(position, holder.switchTxt);
      holder.switchTxt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
      {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
        {
          // A false flag means this callback came from getView's own setChecked, so it is
          // swallowed and the flag restored.
          if (m_bMustBeChanged == true)
          TabFragment2.setEnabled(buttonView, isChecked);
          else
          m_bMustBeChanged = true;
        }
      });
    }
    else
    {
      holder = (RBListSwitchedHolder)row.getTag();
    }

    // setChecked only fires the listener when the state changes, so the flag is cleared only when
    // that callback will reset it.
    if (holder.switchTxt.isChecked() != _listSwitched.isEnabled())
    {
        m_bMustBeChanged = false;
        holder.switchTxt.setChecked(_listSwitched.isEnabled());
    }
    holder.txtTitle.setText(_listSwitched.getText());

    return row;
  }
 
  static class RBListSwitchedHolder
  {
    Switch switchTxt;
    TextView txtTitle;
  }
}
