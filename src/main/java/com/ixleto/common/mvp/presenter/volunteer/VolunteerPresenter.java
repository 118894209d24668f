/*
 * Presenter that joins a volunteer model to a volunteer view through BaseNewPresenter. Dagger
 * builds it by constructor injection, and it opts out of the event bus.
 */
package com.ixleto.common.mvp.presenter.volunteer;

import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.model.api.volunteer.IVolunteerModel;
import com.ixleto.common.mvp.view.volunteer.IVolunteerView;

import javax.inject.Inject;

public class VolunteerPresenter extends BaseNewPresenter<IVolunteerModel, IVolunteerView> {

    /**
     * VolunteerPresenter_Factory calls this constructor and supplies both arguments from its
     * providers.
     */
    @Inject
    public VolunteerPresenter(IVolunteerModel volunteerModel, IVolunteerView volunteerView) {
        super(volunteerModel, volunteerView);
    }

    /**
     * Returning false declares that this presenter does not use the event bus.
     */
    @Override
    public boolean useEventBus() {
        return false;
    }
}
