/*
 * An article list activity that is also typed as a navigation-item and search-query listener, with
 * no members of its own.
 */
package com.prof.rssparser.sample.kotlin

import app.feed.ui.ArticleListActivity

import androidx.appcompat.widget.SearchView

import com.google.android.material.navigation.NavigationView

class MainActivity : ArticleListActivity(), NavigationView.OnNavigationItemSelectedListener, SearchView.OnQueryTextListener
