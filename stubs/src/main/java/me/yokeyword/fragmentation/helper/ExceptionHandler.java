// Stand-in for Fragmentation (me.yokeyword:fragmentation): the exception handler hook.
package me.yokeyword.fragmentation.helper;

import android.support.annotation.NonNull;

public interface ExceptionHandler {
    void onException(@NonNull Exception e);
}
