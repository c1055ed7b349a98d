package dorbeno.droid;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * Activity whose lifecycle work is done by the managed DorbeNo.Droid.LoginEmailActivity type.
 * Each override here forwards to a native method.
 */
public class LoginEmailActivity extends Activity implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;

    // Registers the managed peer type and the methods it overrides with the Mono runtime.
    static {
        // Each entry is "name:JNI signature:handler" and ends with a newline.
        // "(Landroid/os/Bundle;)V" takes a Bundle and returns void. Every native method below
        // needs an entry.
        __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n";
        mono.android.Runtime.register("DorbeNo.Droid.LoginEmailActivity, DorbeNo, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                LoginEmailActivity.class, __md_methods);
    }

    public LoginEmailActivity() throws Throwable {
        // Subclasses activate their own managed peer.
        if (getClass() == LoginEmailActivity.class) {
            TypeManager.Activate("DorbeNo.Droid.LoginEmailActivity, DorbeNo, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    /**
     * super.onCreate is not called here, so the managed handler must call the base method, or
     * Android rejects the lifecycle call.
     */
    @Override
    public void onCreate(Bundle bundle) {
        n_onCreate(bundle);
    }

    @Override
    public void monodroidAddReference(Object reference) {
        if (refList == null) {
            refList = new ArrayList<>();
        }
        refList.add(reference);
    }

    @Override
    public void monodroidClearReferences() {
        if (refList != null) {
            refList.clear();
        }
    }

    private native void n_onCreate(Bundle bundle);
}
