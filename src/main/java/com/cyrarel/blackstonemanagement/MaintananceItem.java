/*
 * Holds one maintenance request as the raw JSON object plus display fields copied out of it.
 * setData fills every field at once, while the individual setters change only the copied fields
 * and leave the stored JSON untouched, so the two can drift apart.
 */
package com.cyrarel.blackstonemanagement;

import org.json.JSONObject;

public class MaintananceItem
{
    private int id = 0;
    private String property_name = null, type_of_work = null,
            status = null, name = null, date = null;
    private JSONObject data = null;

    public MaintananceItem()
    {

    }

    /**
     * data must be non-null. Missing keys give an empty string from optString and 0 from optInt.
     */
    public void setData(JSONObject data)
    {
        this.data = data;
        this.setPropertyName(data.optString("ProjectName"));
        this.setName(data.optString("FirstName"));
        this.setTypeOfWork(data.optString("TypeOfWork"));
        this.setStatus(data.optString("Status"));
        this.setDate(data.optString("Date"));
        this.setId(data.optInt("MaintenanceRequestID"));
    }
    public JSONObject getData()
    {
        return data;
    }
    public String getDate()
    {
        return date;
    }
    public int getId()
    {
        return id;
    }
    public String getName()
    {
        return name;
    }
    public String getPropertyName()
    {
        return property_name;
    }
    public String getStatus()
    {
        return status;
    }
    public String getTypeOfWork()
    {
        return type_of_work;
    }
    public void setDate(String date)
    {
        this.date = date;
    }
    public void setId(int id)
    {
        this.id = id;
    }
    public void setName(String name)
    {
        this.name = name;
    }
    public void setPropertyName(String property_name)
    {
        this.property_name = property_name;
    }
    public void setStatus(String status)
    {
        this.status = status;
    }
    public void setTypeOfWork(String type_of_work)
    {
        this.type_of_work = type_of_work;
    }
}
