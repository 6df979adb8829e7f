package com.cyrarel.blackstonemanagement;

/** An owner account found for a payment: account number, the two owner names and the address. */
public class AccountListItem {
    public String accountName;
    public String name;
    public String name2;
    public String address;

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
