-- stand-in home: the install script of Oracle Label Security; it creates the option's schema account in the database stand-in
create user LBACSYS identified by lbacsys default tablespace SYSAUX account lock;
