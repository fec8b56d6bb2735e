/*
 * Serializable record of public fields: a numeric id, nullable Integer codes, time strings, and
 * step and music data strings.
 */
package com.dormerio.lib_room.table;

import java.io.Serializable;

public class WearingGuideTable implements Serializable {

    public int id;
    public Integer product_id;
    public String create_time;
    public String update_time;
    public Integer type;
    public String step_data;
    public String music_data;
    public Integer status;
    public Integer isFirst;



}
