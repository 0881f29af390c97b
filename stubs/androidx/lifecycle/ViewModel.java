// Stand-in for AndroidX lifecycle-viewmodel's ViewModel (lifecycle-viewmodel is not served).
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}
