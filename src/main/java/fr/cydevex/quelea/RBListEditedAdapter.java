/*
 * Binds RBListEdited items to rows that hold an EditText and a label, and sends user edits to
 * TabFragment2.setEdit. A static flag shared by every instance tells the text watcher to ignore
 * the change that getView itself makes when it refreshes a row.
 */
package fr.cydevex.quelea;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

public class RBListEditedAdapter extends ArrayAdapter<RBListEdited>
{
  int m_iLayoutResourceId;
  Context m_context;
  RBListEdited[] m_data = null;
  /**
   * Cleared just before getView sets the text; the watcher's next callback sets it back to true
   * instead of forwarding the text.
   */
  private static boolean m_bMustBeChanged = true;

  public RBListEditedAdapter(Context context, int layoutResourceId, RBListEdited[] data)
  {
    super(context, layoutResourceId, data);
    m_iLayoutResourceId = layoutResourceId;
    m_context = context;
    m_data = data;
  }

  public void setData(RBListEdited[] data)
  {
    m_data = data;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    View row = convertView;
    RBListEditedHolder holder = null;
    // Reads from m_data, which setData can replace, rather than from the array handed to the
    // superclass.
    RBListEdited _listEdited = m_data[position];

    if (row == null)
    {
      LayoutInflater inflater = (LayoutInflater)m_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      row = inflater.inflate(m_iLayoutResourceId, parent, false);
      holder = new RBListEditedHolder();
      holder.editTitle = (EditText)row.findViewById(R.id.editTitle);
      holder.txtTitle = (TextView)row.findViewById(R.id.txtTitle);
      row.setTag(holder);
      holder.editTitle.addTextChangedListener(new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        public void afterTextChanged(Editable s)
        {
          // Empty text is not forwarded, since setEdit would fail to parse it; with bounds 5 to 88
          // a typed "100" is forwarded and stored in the item as "88".
          if ((m_bMustBeChanged == true) && (s.toString().isEmpty() == false))
          TabFragment2.setEdit(s);
          else
          m_bMustBeChanged = true;
        }
      });
    }
    else
    {
      holder = (RBListEditedHolder)row.getTag();
    }

    // The text is only set when it differs, so the flag is only cleared when a watcher callback
    // will follow to reset it.
    if (holder.editTitle.getText().toString().equals(_listEdited.getEdit()) == false)
    {
        m_bMustBeChanged = false;
        holder.editTitle.setText(_listEdited.getEdit());
    }
    holder.txtTitle.setText(_listEdited.getText());
    return row;
  }

  static class RBListEditedHolder
  {
    EditText editTitle;
    TextView txtTitle;
  }
}
