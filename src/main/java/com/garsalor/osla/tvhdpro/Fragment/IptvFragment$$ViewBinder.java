package com.garsalor.osla.tvhdpro.Fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.garsalor.osla.tvhdpro.R;

public class IptvFragment$$ViewBinder<T extends IptvFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.gridView1, "field 'grid'");
    target.grid = (GridView) finder.castView(view, R.id.gridView1, "field 'grid'");
  }

  @Override public void unbind(T target) {
    target.grid = null;
  }
}
