-- stand-in home: the script of the sample schemas; it creates their accounts in the database stand-in
create user HR identified by hr account lock;
create user OE identified by oe account lock;
create user PM identified by pm account lock;
create user IX identified by ix account lock;
create user SH identified by sh account lock;
create user BI identified by bi account lock;
