package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the app's form and page fragments: a Fragment whose lifecycle calls the short names the
 * pages override (B onCreate, C onCreateView, J onSaveInstanceState, M onViewStateRestored,
 * I onResume, H onPause, D onDestroy, E onDestroyView, z onActivityResult, W setUserVisibleHint, U setMenuVisibility).
 */
public class u_2 extends Fragment {
    /** Set by the pages' lifecycle overrides; the real calls are made here. */
    public boolean E0;
    /** The layout inflater the pages cache. */
    public LayoutInflater L0;
    /** The arguments the page was given (setArguments). */
    public Bundle g0_3;
    /** The page's view once it is made (getView). */
    public View G0;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        g0_3 = args;
    }

    public void B(Bundle savedInstanceState) {
    }

    public View C(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void J(Bundle outState) {
    }

    public void M(Bundle savedInstanceState) {
    }

    public void I() {
    }

    public void D() {
    }

    public void E() {
    }

    public void H() {
    }

    public void z(int requestCode, int resultCode, Intent data) {
    }

    public void W(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void U(boolean visible) {
        super.setMenuVisibility(visible);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        G0 = view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        D();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        E();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        B(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return C(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        J(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        M(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        I();
    }

    @Override
    public void onPause() {
        super.onPause();
        H();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        z(requestCode, resultCode, data);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        W(isVisibleToUser);
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        U(visible);
    }

    /** The page's resources (getResources). */
    public final android.content.res.Resources q() {
        return getResources();
    }

    public final FragmentActivity l() {
        return requireActivity();
    }

    public final Context n() {
        return requireContext();
    }

    public final Context getHostContext() {
        return requireContext();
    }

    /** Whether the page is on its screen (isAdded). */
    public final boolean u() {
        return isAdded();
    }

    public final boolean x() {
        return isAdded();
    }

    public final void V() {
        setHasOptionsMenu(true);
    }

    public final LayoutInflater G(Bundle savedInstanceState) {
        return getLayoutInflater();
    }

    public final void T(Bundle args) {
        setArguments(args);
    }
}
