package com.ixnovik.http.model

class MTBIBody {
    /**
     * Both free and pay start as empty items, never null.
     */
    var free: MTBIBIItem = MTBIBIItem()
    var pay: MTBIBIItem = MTBIBIItem()
}
