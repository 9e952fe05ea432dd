/*
 * Stand-in for a class that Android's data-binding compiler generates into each app that uses data
 * binding (it is in no served artifact). It lists the binding adapters that need an instance; the
 * app's binding adapters are all static, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
