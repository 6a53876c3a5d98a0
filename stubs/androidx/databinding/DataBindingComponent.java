// Stand-in for the AndroidX data binding runtime (not served by any registry here).
package androidx.databinding;

public interface DataBindingComponent {
}
