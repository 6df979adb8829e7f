package com.cyrarel.blackstonemanagement;

/** An association account found for a payment: an owner account with the association's bank code. */
public class AccountListItemAssociation extends AccountListItem {
    public String associationId;

    public void setAssociationId(String associationId) {
        this.associationId = associationId;
    }
}
