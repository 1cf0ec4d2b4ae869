/*
 * Immutable value holding a tab's title, active flag and click action, with equality and hashing
 * over all three fields.
 */
package app.colorpicker;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class TabItem {
	private final String title;
	private final boolean active;
	private final Function0 onClick;
	/**
	 * title and onClick are rejected when null, so hashCode can call their hashCode without a null
	 * check.
	 */
	public TabItem(String title, boolean active, Function0 onClick) {
		Intrinsics.checkNotNullParameter(title, "title");
		Intrinsics.checkNotNullParameter(onClick, "onClick");
		this.title = title;
		this.active = active;
		this.onClick = onClick;
	}

	public final String getTitle() {
		return this.title;
	}

	public final boolean getActive() {
		return this.active;
	}

	public final Function0 getOnClick() {
		return this.onClick;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof TabItem)) {
			return false;
		}
		TabItem tabItem = (TabItem) other;
		if (!Intrinsics.areEqual(this.title, tabItem.title)) {
			return false;
		}
		if (this.active != tabItem.active) {
			return false;
		}
		if (!Intrinsics.areEqual(this.onClick, tabItem.onClick)) {
			return false;
		}
		return true;
	}

	/**
	 * Worked: title "A" (hash 65) with active true (1231) gives (65·31 + 1231)·31 = 100626, plus
	 * onClick's hash; int overflow wraps silently for longer titles.
	 */
	public int hashCode() {
		return (((this.title.hashCode() * 31) + Boolean.hashCode(this.active)) * 31) + this.onClick.hashCode();
	}

	@Override
	public String toString() {
		return "TabItem(title=" + this.title + ", active=" + this.active + ", onClick=" + this.onClick + ")";
	}
}
