package com.prinorex.fansjcc.data.response;

import java.util.List;

/** The offline screens' addresses offered for a resource exchange. */
public class OfflineScreenAddressResponse {

    private List<String> addressList;

    public List<String> getAddressList() {
        return addressList;
    }
}
