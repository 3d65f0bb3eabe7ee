// Stand-in for the image library's entry under its scrambled name: e_2.b(context).a(view) clears the view by handing on to Glide.
package com.b.a;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class e_2
{
    private final RequestManager requests;

    private e_2(RequestManager requests) { this.requests = requests; }

    public static e_2 b(Context context) { return new e_2(Glide.with(context)); }

    public void a(View view) { requests.clear(view); }
}
