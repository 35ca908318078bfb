/*
 * Holds a labelled numeric text value for one list row, optionally clamped to a range. Bounds of
 * -1 mean unset, and clamping happens only inside setEdit and only when both bounds are set.
 */
package fr.cydevex.quelea;

public class RBListEdited
{
  private String m_sText = "";
  private String m_sEdit = "";
  private int    m_iMaxNumber = -1;
  private int    m_iMinNumber = -1;
  
  public  RBListEdited()
  {
  }
  
  public  RBListEdited(String sText, String sEdit)
  {
    setText(sText);
    setEdit(sEdit);
  }
  
  /**
   * The bounds are stored before setEdit so the first value is already clamped; with min 5 and max
   * 88, "100" is stored as "88".
   */
  public  RBListEdited(String sText, String sEdit, int iMin, int iMax)
  {
    setText(sText);
    m_iMaxNumber = iMax;
    m_iMinNumber = iMin;
    setEdit(sEdit);
  }
  
  public  void setIntegerMax(int iNumber) { m_iMaxNumber = iNumber; }
  public  void setIntegerMin(int iNumber) { m_iMinNumber = iNumber; }
  
  public  String getEdit()
  {
    return(m_sEdit);
  }

  public  void setEdit(String sEdit)
  {
    // Non-numeric or empty text throws NumberFormatException here before anything is stored.
    int _iEdit = Integer.parseInt(sEdit);
    
    if ((this.m_iMaxNumber != -1) && (this.m_iMinNumber != -1))
    {
      if (_iEdit < this.m_iMinNumber)
        sEdit = String.valueOf(this.m_iMinNumber);
      else if (_iEdit > this.m_iMaxNumber)
        sEdit = String.valueOf(this.m_iMaxNumber);
    }
    this.m_sEdit = sEdit;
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
