// Stand-in for the update service's answer to a check. With no update server it carries nothing.
package com.umeng.update;

public class UpdateResponse {
}
