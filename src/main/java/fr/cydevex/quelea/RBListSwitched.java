/*
 * Plain holder of a row label and an on/off state with no checks; the switch adapter reads both
 * and TabFragment2 updates the state.
 */
package fr.cydevex.quelea;

public class RBListSwitched
{
  private String  m_sText = "";
  private boolean m_bEnabled = false;

  public  RBListSwitched()
  {
  }
  
  public  RBListSwitched(String sText, boolean bEnabled)
  {
    setText(sText);
    setEnabled(bEnabled);
  }
  
  public  boolean isEnabled()
  {
    return(m_bEnabled);
  }

  public  void setEnabled(boolean bEnabled)
  {
    this.m_bEnabled = bEnabled;
  }

  public  String getText()
  {
    return(this.m_sText);
  }

  public  void setText(String sText)
  {
    this.m_sText = sText;
  }
}
