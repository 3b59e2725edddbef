/*
 * Fetches an RSS document and lists the title of each item; tapping a row opens that item's link
 * in FullNewsActivity. The URL comes from the "trends_url" setting with the country code filled
 * in. It is fetched once, from the constructor, on a new thread, and the results reach the list
 * through post.
 */
package com.welrovan.smart.android.news;

import android.app.Activity;
import android.content.Context;
import android.util.Xml;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.welrovan.smart.android.news.trends.TrendsApiFactoryKt;
import com.welrovan.smart.android.settings.AppSettings;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** The trends feed's RSS items for the country code, read on a background thread. */
public class NewsListLayout extends BaseNewsLayout {
    private final ListView mList;
    /**
     * Kept in the same order as the adapter's titles, so one list position indexes both.
     */
    private final List<String> mLinks = new ArrayList<>();

    public NewsListLayout(Context context) {
        super(context);
        mList = new ListView(context);
        mContent.addView(mList);
        // The context must be an Activity, because it is cast to one to open the page.
        mList.setOnItemClickListener((parent, view, position, id) -> FullNewsActivity.openGameZop(mLinks.get(position), (Activity) context));
        // With the default pattern and the code "US", the URL ends in ?geo=US.
        String url = String.format(AppSettings.get().getString("trends_url", "https://trends.google.com/trending/rss?geo=%s"), TrendsApiFactoryKt.getCountryCode(context));
        new Thread(() -> load(url)).start();
    }

    private void load(String url) {
        List<String> titles = new ArrayList<>();
        List<String> links = new ArrayList<>();
        // try-with-resources closes the stream on success and on failure.
        try (InputStream in = new URL(url).openStream()) {
            XmlPullParser parser = Xml.newPullParser();
            // A null encoding lets the parser detect the encoding from the document.
            parser.setInput(in, null);
            boolean inItem = false;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Only start tags count; every other event becomes an empty name.
                String name = event == XmlPullParser.START_TAG ? parser.getName() : "";
                // inItem turns on at the first item and never off, so a title or link that comes
                // before it is skipped. In the test feed the channel title T is dropped and A and
                // B are kept.
                inItem |= name.equals("item");
                if (inItem && name.equals("title")) {
                    // nextText reads the element's text and moves the parser to its end tag.
                    titles.add(parser.nextText());
                } else if (inItem && name.equals("link")) {
                    links.add(parser.nextText());
                }
            }
        } catch (Exception e) {
            return; // An unreadable feed leaves the list empty.
        }
        // mLinks and the adapter change only on the UI thread, since load runs on the worker
        // thread.
        post(() -> {
            mLinks.addAll(links);
            mList.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, titles));
        });
    }
}
