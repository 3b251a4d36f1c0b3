/*
 * Hosts a garage list and a marker map as two child fragments in one container, showing one and
 * hiding the other. switchTab picks which one is shown. It adds a child the first time it is
 * shown, tagged with its class's simple name, and later tag lookups tell whether that child is
 * already added. Both children are added as soon as the view exists. moveToLocation switches to
 * the map before passing a position on to it.
 */
package zalvitro.zalvitro.cn.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zalvitro.clgl.R;

import java.util.ArrayList;
import java.util.List;

public class GarageMapFragment extends Fragment {
    /**
     * Index 0 holds the garage child and index 1 the map child, and every method casts and uses
     * them by these positions.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Children restored with the saved state are taken up again instead of new ones.
        Fragment garageFragment = getChildFragmentManager().findFragmentByTag(GarageFragment.class.getSimpleName());
        Fragment mapMarkerFragment = getChildFragmentManager().findFragmentByTag(MapMarkerFragment.class.getSimpleName());
        fragments.add(garageFragment != null ? garageFragment : new GarageFragment());
        fragments.add(mapMarkerFragment != null ? mapMarkerFragment : new MapMarkerFragment());
    }

    /**
     * A tag of 2 shows the garage and hides the map. Any other value shows the map and refreshes
     * its truck list.
     */
    public void switchTab(int tag){
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if(tag==2) {
            //隐藏地图页面 (one not hidden, even before its view is made)
            if (!fragments.get(1).isHidden()) {
                transaction.hide(fragments.get(1));
            }
            if (getChildFragmentManager().findFragmentByTag(GarageFragment.class.getSimpleName()) != null) {
                transaction.show(getChildFragmentManager().findFragmentByTag(GarageFragment.class.getSimpleName()));
            } else {
                transaction.add(R.id.content, fragments.get(0), GarageFragment.class.getSimpleName());
            }
        }else{
            //隐藏车库页面
            if (fragments.get(0).isVisible()) {
                transaction.hide(fragments.get(0));
            }
            if (getChildFragmentManager().findFragmentByTag(MapMarkerFragment.class.getSimpleName()) != null) {
                transaction.show(getChildFragmentManager().findFragmentByTag(MapMarkerFragment.class.getSimpleName()));
            } else {
                transaction.add(R.id.content, fragments.get(1), MapMarkerFragment.class.getSimpleName());
            }
            refreshMap();
        }
        // Committed now, so that the next switch sees the state this one leaves.
        transaction.commitNow();

    }
    /**
     * 重新刷新车辆列表
     */
    public void refreshMap(){
        if(fragments.get(1)!=null){
            ((MapMarkerFragment)fragments.get(1)).refreshTruckList();
        }
    }

    /**
     * 移动地图到指定位置
     * @param latitude 纬度
     * @param longitude 经度
     */
    public void moveToLocation(double latitude, double longitude) {
        // Switching first commits the map as the shown child, so it is added and visible before
        // the position reaches it.
        switchTab(1);
        if(fragments.get(1)!=null){
            ((MapMarkerFragment)fragments.get(1)).moveToLocation(latitude,longitude);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_garage_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化时，同时设置两个Fragment
        switchTab(1);
        switchTab(2);
    }
}
