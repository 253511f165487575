// Small stand-in for the JPush client (cn.jpush.android.api.TagAliasCallback), written for this
// project: told the result of JPushInterface.setAlias.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
