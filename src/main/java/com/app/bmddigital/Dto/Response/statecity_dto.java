/*
 * Holds state and city lists under a MOBILE_APPLICATION wrapper; each City carries a stateId, the
 * same key each State carries, so cities can be matched to a state by comparing those strings.
 */
package com.app.bmddigital.Dto.Response;

import java.util.List;

public class statecity_dto {
    /**
     * The wrapper name has an underscore, MOBILE_APPLICATION, unlike the MOBILEAPPLICATION of
     * sibling replies, and the wrapper has no response or message field.
     */
    private statecity_dto.MOBILE_APPLICATION MOBILE_APPLICATION;

    public statecity_dto.MOBILE_APPLICATION getMOBILE_APPLICATION() {
        return MOBILE_APPLICATION;
    }

    public static class City {
        private String cityId;
        private String cityName;
        private String stateId;

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getStateId() {
            return stateId;
        }
    }

    public static class MOBILE_APPLICATION {
        private List<statecity_dto.State> state;
        private List<statecity_dto.City> city;

        public List<statecity_dto.State> getState() {
            return state;
        }

        public List<statecity_dto.City> getCity() {
            return city;
        }
    }

    public static class State {
        private String stateId;
        private String stateName;

        public String getStateId() {
            return stateId;
        }

        public String getStateName() {
            return stateName;
        }
    }
}
