/*
 * Creates GenericDAO objects by reflection from a class name or a Class. Any failure is logged and
 * rethrown, such as a missing class, no usable no-argument constructor, or a class that is not a
 * GenericDAO.
 */
package org.valdemex.dao;

import org.apache.log4j.Logger;

public class DAOFactory {

    private static DAOFactory instance = null;

    private DAOFactory() {
    }

    /**
     * Synchronized so concurrent first calls create only one instance. The getDAO methods are
     * static and do not need it.
     */
    public static synchronized DAOFactory getInstance() {
		if (null == instance) {
			instance = new DAOFactory();
		}
	    return instance;
    }

    public static GenericDAO getDAO(String className) throws Exception {
        try{
            return (GenericDAO) Class.forName(className).newInstance();
        }catch(Exception e){
            Logger.getLogger(DAOFactory.class).error("构建数据访问对象失败.", e);
        	throw e;
        }
    }

    public static GenericDAO getDAO(Class<?> clazz) throws Exception {
        try{
            return (GenericDAO) clazz.newInstance();
        }catch(Exception e){
            Logger.getLogger(DAOFactory.class).error("构建数据访问对象失败.", e);
        	throw e;
        }
    }

}
