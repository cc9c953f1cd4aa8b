/*
 * Wraps one list of FansGroupItems; the list stays null until setList is called and is stored by
 * reference, not copied.
 */
package com.prinorex.fansjcc.data.response;

import java.io.Serializable;
import java.util.List;

public class FansGroupListResponse implements Serializable {

    private List<FansGroupItems> list;

    public List<FansGroupItems> getList() {
        return list;
    }

    public void setList(List<FansGroupItems> list) {
        this.list = list;
    }
}
