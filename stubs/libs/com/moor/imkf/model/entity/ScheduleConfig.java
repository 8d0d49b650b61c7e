// Stand-in for the 7moor customer-service SDK's ScheduleConfig: the entrance node of a schedule and
// the entrances (advisory types) it offers.
package com.moor.imkf.model.entity;

import java.util.List;

public class ScheduleConfig {
    private EntranceNodeBean entranceNode;

    public EntranceNodeBean getEntranceNode() {
        return entranceNode;
    }

    public void setEntranceNode(EntranceNodeBean entranceNode) {
        this.entranceNode = entranceNode;
    }

    public static class EntranceNodeBean {
        private List<EntrancesBean> entrances;

        public List<EntrancesBean> getEntrances() {
            return entrances;
        }

        public void setEntrances(List<EntrancesBean> entrances) {
            this.entrances = entrances;
        }

        public static class EntrancesBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
