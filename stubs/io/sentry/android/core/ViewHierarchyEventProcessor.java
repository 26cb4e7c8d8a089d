// Stand-in for sentry-android-core's ViewHierarchyEventProcessor (not served): b(view) makes a view's
// node (type, id, size, place, visibility, alpha); a(view, node, exporters) adds the nodes of the
// view's children, recursively, letting each exporter add to a child's node first.
package io.sentry.android.core;

import android.view.View;
import android.view.ViewGroup;

import io.sentry.internal.viewhierarchy.ViewHierarchyExporter;
import io.sentry.protocol.ViewHierarchyNode;

import java.util.ArrayList;
import java.util.List;

public final class ViewHierarchyEventProcessor {
    /**
     * The private constructor leaves only the static helpers, unlike Sentry's class, an event
     * processor built from the Android options that attaches the hierarchy to events.
     */
    private ViewHierarchyEventProcessor() {
    }

    public static ViewHierarchyNode b(View view) {
        ViewHierarchyNode node = new ViewHierarchyNode();
        node.setType(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            try {
                node.setIdentifier(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception ignored) {
                node.setIdentifier(String.valueOf(view.getId()));
            }
        }
        node.setX((double) view.getX());
        node.setY((double) view.getY());
        node.setWidth((double) view.getWidth());
        node.setHeight((double) view.getHeight());
        node.setAlpha((double) view.getAlpha());
        int visibility = view.getVisibility();
        node.setVisibility(visibility == View.VISIBLE ? "visible" : visibility == View.INVISIBLE ? "invisible" : "gone");
        return node;
    }

    public static void a(View view, ViewHierarchyNode parent, List exporters) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        List<ViewHierarchyNode> children = new ArrayList<>(group.getChildCount());
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child == null) {
                continue;
            }
            ViewHierarchyNode childNode = b(child);
            children.add(childNode);
            for (Object exporter : exporters) {
                if (((ViewHierarchyExporter) exporter).export(childNode, child)) {
                    break;
                }
            }
            a(child, childNode, exporters);
        }
        parent.setChildren(children);
    }
}
