/*
 * Shows the apps from the stored config as a two-column grid and opens a tapped app's link in
 * whatever handles ACTION_VIEW. onCreate reads only the copy PubJsonLoader saved earlier. It hands
 * one list to both the layout manager, as a read-only view, and the adapter, so adapter positions
 * index apps directly.
 */
package com.mirolor.rawan_and_rayan;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mirolor.rawan_and_rayan.adapters.AppAdapter;
import com.mirolor.rawan_and_rayan.adapters.MyGridLayoutManager;
import com.mirolor.rawan_and_rayan.data.PubJsonLoader;
import com.mirolor.rawan_and_rayan.model.AppItem;

import java.util.ArrayList;
import java.util.Collections;

public class MainActivity extends AppCompatActivity implements AppAdapter.OnItemClickListener
{
    private ArrayList<AppItem> apps;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        apps = new PubJsonLoader(this).getApps();

        RecyclerView appList = findViewById(R.id.rvApps);
        appList.setLayoutManager(new MyGridLayoutManager(this, 2, Collections.<Object>unmodifiableList(apps)));
        AppAdapter adapter = new AppAdapter(apps, this);
        adapter.setListener(this);
        appList.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position, View view)
    {
        // Position comes from the adapter built on this same list, so apps.get(position) is the
        // tapped card's entry.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apps.get(position).getUrl())));
    }
}
