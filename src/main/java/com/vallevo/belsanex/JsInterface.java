/*
 * Calls the game page can make through WebGameActivity's WebView bridge, each taking only ints and
 * strings so the values can come straight from JavaScript.
 */
package com.vallevo.belsanex;

public interface JsInterface
{
    public void jsLogin();
    
    public void jsLogout();
    
    public void jsPay(int totalPrice, String productCode, String productName,
            String productDesc);
    
    public void jsSetData(String dataName, String data);
    
    public void jsSetRoleData(String roleId, String roleName, String roleLevel,
            String zoneId, String zoneName);
}
