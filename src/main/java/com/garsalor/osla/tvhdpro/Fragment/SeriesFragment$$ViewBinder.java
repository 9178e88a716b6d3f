/*
 * Assigns SeriesFragment.grid from the view with id gridView when ButterKnife.bind runs, failing
 * if that view is missing, and sets the field back to null on unbind.
 */
package com.garsalor.osla.tvhdpro.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garsalor.osla.tvhdpro.R;

public class SeriesFragment$$ViewBinder<T extends SeriesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridView, "field 'grid'");
    target.grid = finder.castView(view, R.id.gridView, "field 'grid'");
  }

  @Override public void unbind(T target) {
    target.grid = null;
  }
}
